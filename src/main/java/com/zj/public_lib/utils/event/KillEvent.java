package com.zj.public_lib.utils.event;

/**
 * 关闭所有BaseActivity页面
 */
public class KillEvent {
}
