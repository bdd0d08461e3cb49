package com.kl.klapp.home.repository;

import com.kl.klapp.home.api.HomeApiService;
import com.jalsalio.baselibrary.net.RetrofitFactory;

/**
 * Hands out the home module's REST interface, built on the shared Retrofit client (base URL from
 * the base_url_formal setting, the login token in the CARDLAN_AUTH header).
 */
public class HomeRepository {

    public static HomeApiService getApiService() {
        return RetrofitFactory.Companion.getInstance().create(HomeApiService.class);
    }
}
