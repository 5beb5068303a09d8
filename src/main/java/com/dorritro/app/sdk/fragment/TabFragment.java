/*
 * Abstract fragment base that joins BaseFragment with the TitledItem contract, so each concrete
 * subclass must meet both.
 */
package com.dorritro.app.sdk.fragment;

import app.ui.TitledItem;

public abstract class TabFragment extends BaseFragment implements TitledItem {
}
