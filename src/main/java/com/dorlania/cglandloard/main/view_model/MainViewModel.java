/*
 * An empty ViewModel with no state of its own.
 */
package com.dorlania.cglandloard.main.view_model;

import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {
}
