/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.mivadex.yunwang.event;

public class MenuEvent {
}
