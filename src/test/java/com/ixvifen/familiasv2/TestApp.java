package com.ixvifen.familiasv2;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;
import com.ixvifen.familiasv2.loginSME.application.ApplicationController;

import java.util.Arrays;
import java.util.Comparator;

import org.robolectric.Robolectric;

/**
 * The application class for every Robolectric test (robolectric.properties: application=...).
 *
 * <p>Android creates the manifest's content providers between Application.attachBaseContext and
 * Application.onCreate. Robolectric 4.18.1 does not (robolectric issue #8461), so FirebaseInitProvider
 * would never run. This subclass of the real App does that step, in initOrder, before App.onCreate.
 *
 * <p>It also makes Retrofit deliver Call.enqueue callbacks on the main looper, as on a device.
 */
public class TestApp extends ApplicationController {
  static {
    // retrofit2.Platform picks its callback executor once, in its static initialiser, from
    // java.vm.name: "Dalvik" -> a Handler on the main looper; anything else (the JVM under
    // Robolectric) -> the OkHttp dispatcher thread. Initialise it as on Android, then restore the
    // property at once (OkHttp's own platform check must still see the JVM).
    String vm = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    try {
      Class.forName("retrofit2.Platform");
    } catch (ClassNotFoundException e) {
      throw new ExceptionInInitializerError(e);
    } finally {
      System.setProperty("java.vm.name", vm);
    }
  }

  @Override
  public void onCreate() {
    // FirebaseApp keeps its instances in a static map, which outlives Robolectric's per-test
    // Application; without this, FirebaseInitProvider would hand back the previous test's app.
    FirebaseApp.clearInstancesForTest();
    // The app keeps its tokens in EncryptedSharedPreferences, whose key lives in AndroidKeyStore.
    FakeAndroidKeyStore.install();
    installManifestProviders();
    super.onCreate();
  }

  private void installManifestProviders() {
    ProviderInfo[] providers;
    try {
      providers = getPackageManager()
          .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    if (providers == null) {
      return;
    }
    providers = providers.clone();
    Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
    for (ProviderInfo info : providers) {
      try {
        Class<? extends ContentProvider> type =
            Class.forName(info.name).asSubclass(ContentProvider.class);
        Robolectric.buildContentProvider(type).create(info);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException("manifest provider " + info.name, e);
      }
    }
  }
}
