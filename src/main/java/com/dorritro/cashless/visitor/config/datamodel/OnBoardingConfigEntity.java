/*
 * Onboarding configuration read by Gson as a Media list and a Screen list, both typed with
 * logic-package subclasses. A missing JSON key leaves a list null rather than empty.
 */
package com.dorritro.cashless.visitor.config.datamodel;

import com.google.gson.annotations.SerializedName;
import com.dorritro.cashless.visitor.config.logic.Media;
import com.dorritro.cashless.visitor.config.logic.Screen;

import java.io.Serializable;
import java.util.List;

public class OnBoardingConfigEntity implements Serializable {
    @SerializedName("Media")
    private List<Media> media;
    @SerializedName("Screen")
    private List<Screen> screens;

    public List<Media> getMedia() {
        return this.media;
    }

    public List<Screen> getScreens() {
        return this.screens;
    }
}
