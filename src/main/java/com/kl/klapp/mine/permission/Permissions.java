package com.kl.klapp.mine.permission;

import android.Manifest;

/**
 * Permission groups that PermissionReq asks for together.
 */
public class Permissions {

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] NFC = {Manifest.permission.NFC};
}
