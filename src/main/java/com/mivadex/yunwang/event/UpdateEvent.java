package com.mivadex.yunwang.event;

/**
 * @Description 跟新用户信息
 *
 */
public class UpdateEvent {
}
