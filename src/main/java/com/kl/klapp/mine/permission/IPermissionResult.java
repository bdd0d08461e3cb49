/*
 * Callback receiving the outcome of a permission request, granted or denied.
 */
package com.kl.klapp.mine.permission;

public interface IPermissionResult {

    /**
     * 权限允许
     */
    void onGranted();

    /**
     * 权限拒绝
     */
    void onDenied();

}
