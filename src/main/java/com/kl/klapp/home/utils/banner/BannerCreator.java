package com.kl.klapp.home.utils.banner;

/**
 * The home module's name for the shared local-image banner set-up (setDefault).
 */
public class BannerCreator extends com.jalsalio.ui.utils.banner.BannerCreator {
}
