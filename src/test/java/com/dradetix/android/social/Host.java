package com.dradetix.android.social;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dradetix.android.StubBackend;

import org.robolectric.Robolectric;

/** Hosts a fragment that no screen of the present code holds in a plain activity. */
final class Host {

    private Host() {
    }

    static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StubBackend.waitFor(() -> true);
        return host;
    }
}
