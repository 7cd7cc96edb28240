/*
 * Kept at runtime so PermissionUtils can find it by reflection; value must equal the requestCode
 * used when the permissions were requested.
 */
package com.zj.public_lib.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求码为value的权限全部授予后调用被注解的无参方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
