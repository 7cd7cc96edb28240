package com.zj.public_lib.utils.event;

/**
 * 空事件，保证每个注册EventBus的页面至少有一个onEvent方法
 */
public class NullEvent {
}
