/*
 * Gives static access to the app's repository objects, each obtained from
 * RepositoryManager.getInstance by its class. GlobalHttpHandlerImpl reads the stored auth bean
 * through getUserRepository to fill the request token headers. The class holds no state of its
 * own, so what every call returns depends entirely on RepositoryManager.
 */
package com.dradetix.android.http;

import com.dradetix.android.http.repository.ocean.OceanCertificationRepository;
import com.dradetix.android.http.repository.ocean.OceanDDShopRepository;
import com.dradetix.android.http.repository.ocean.OceanGiftRepository;
import com.dradetix.android.http.repository.ocean.OceanNShopRepository;
import com.dradetix.android.http.repository.ocean.OceanNewRepository;
import com.dradetix.android.http.repository.ocean.OceanShopRepository;
import com.dradetix.android.http.repository.ocean.OceanSystemRepository;
import com.dradetix.android.http.repository.ocean.OceanTaskRepository;
import com.dradetix.android.http.repository.ocean.OceanUserRepository;
import com.dradetix.android.http.repository.ocean.OceanWalletRepository;
import com.dradetix.android.ui2.repository.SanShengIntegralRepository;
import com.dradetix.android.ui2.repository.SanShengPayRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;

public class HttpOceanRepository {

    public static OceanSystemRepository getSystemRepository() {
        return RepositoryManager.getInstance(OceanSystemRepository.class);
    }

    /**
     * GlobalHttpHandlerImpl calls getAuthBean on this repository for its request headers, so the
     * tokens it stores decide what gets sent.
     */
    public static OceanUserRepository getUserRepository() {
        return RepositoryManager.getInstance(OceanUserRepository.class);
    }

    public static OceanCertificationRepository getCertificationRepository() {
        return RepositoryManager.getInstance(OceanCertificationRepository.class);
    }

    public static OceanTaskRepository getTaskRepository() {
        return RepositoryManager.getInstance(OceanTaskRepository.class);
    }

    public static OceanWalletRepository getWalletRepository() {
        return RepositoryManager.getInstance(OceanWalletRepository.class);
    }

    public static OceanNewRepository getNewRepository() {
        return RepositoryManager.getInstance(OceanNewRepository.class);
    }
    
    public static OceanShopRepository getShopRepository() {
        return RepositoryManager.getInstance(OceanShopRepository.class);
    }

    public static OceanGiftRepository getGiftRepository() {
        return RepositoryManager.getInstance(OceanGiftRepository.class);
    }

    public static OceanDDShopRepository getDDShopRepository() {
        return RepositoryManager.getInstance(OceanDDShopRepository.class);
    }

    public static OceanNShopRepository getNShopRepository() {
        return RepositoryManager.getInstance(OceanNShopRepository.class);
    }

    /**
     * These last two accessors return repository classes from the ui2 package, unlike the ocean
     * repositories above.
     */
    public static SanShengPayRepository getSanShengPayRepository() {
        return RepositoryManager.getInstance(SanShengPayRepository.class);
    }
    
    public static SanShengIntegralRepository getSanShengIntegralRepository() {
        return RepositoryManager.getInstance(SanShengIntegralRepository.class);
    }
}
