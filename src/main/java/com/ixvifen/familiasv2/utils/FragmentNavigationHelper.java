package com.ixvifen.familiasv2.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentNavigationHelper {

    /**
     * Replaces the content of the container with the fragment; with addToBackStack, back returns
     * to the previous one.
     */
    public static void setFragment(FragmentActivity activity, Fragment fragment, int containerId, boolean addToBackStack) {
        if (activity == null) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Pops every entry of the back stack, so the next fragment set becomes the root.
     */
    public static void cleanNavigationStack(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static boolean isLastOfStack(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getBackStackEntryCount() == 0;
    }
}
