package com.dradetix.android.app.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide配置类
 */
public class MyAppGlideModule extends AppGlideModule {
}
