/*
 * Gives static access to the app's repository objects through RepositoryManager.getInstance, keyed
 * by each repository's class. Several names overlap with HttpOceanRepository, such as
 * getSystemRepository, but these return different classes from the http.repository package.
 */
package com.dradetix.android.http;

import com.dradetix.android.http.repository.CertificationRepository;
import com.dradetix.android.http.repository.CircleRepository;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.http.repository.SystemRepository;
import com.dradetix.android.http.repository.TaskRepository;
import com.dradetix.android.http.repository.UploadRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.http.repository.WalletRepository;
import com.dradetix.baseproject.http.repository.RepositoryManager;

public class HttpRepository {

    public static SystemRepository getSystemRepository() {
        return RepositoryManager.getInstance(SystemRepository.class);
    }

    /**
     * This is a different class from the OceanUserRepository that GlobalHttpHandlerImpl reads
     * tokens from.
     */
    public static UserRepository getUserRepository() {
        return RepositoryManager.getInstance(UserRepository.class);
    }

    public static SocialRepository getSocialRepository() {
        return RepositoryManager.getInstance(SocialRepository.class);
    }

    public static IMRepository getImRepository() {
        return RepositoryManager.getInstance(IMRepository.class);
    }

    public static UploadRepository getUploadRepository() {
        return RepositoryManager.getInstance(UploadRepository.class);
    }

    public static CircleRepository getCircleRepository() {
        return RepositoryManager.getInstance(CircleRepository.class);
    }

    public static TaskRepository getTaskRepository() {
        return RepositoryManager.getInstance(TaskRepository.class);
    }

    public static CertificationRepository getCertificationRepository() {
        return RepositoryManager.getInstance(CertificationRepository.class);
    }

    /**
     * Returns WalletRepository, not OceanWalletRepository.
     */
    public static WalletRepository getWalletRepository() {
        return RepositoryManager.getInstance(WalletRepository.class);
    }

}
