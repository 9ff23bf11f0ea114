/*
 * Glide loads this class by its name at startup. Every call is forwarded to the MyGilde module
 * held here, and the request-manager factory makes Glide hand out AppRequestManager objects.
 */
package com.bumptech.glide;

import android.content.Context;

import com.android.cinema.misc.MyGilde;

import java.util.Collections;
import java.util.Set;

import app.cinema.atv.AppRequestManager;

/**
 * What Glide's annotation processor would generate for the app's module: Glide finds this class by
 * name, applies MyGilde through it and builds AppRequestManager for Glide.with(...).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyGilde appGlideModule = new MyGilde();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No modules are excluded, so nothing is filtered out of the modules Glide would otherwise
        // load.
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference serves as the factory Glide calls whenever it needs a request
        // manager.
        return AppRequestManager::new;
    }
}
