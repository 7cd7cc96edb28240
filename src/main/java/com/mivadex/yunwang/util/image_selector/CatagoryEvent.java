/*
 * Declares an empty class; its instances carry no data.
 */
package com.mivadex.yunwang.util.image_selector;

public class CatagoryEvent {
}
