/*
 * Adds nothing to OnBoardingConfigEntity, so every field and getter is inherited.
 */
package com.dorritro.cashless.visitor.config.logic;

import com.dorritro.cashless.visitor.config.datamodel.OnBoardingConfigEntity;

public class OnBoardingConfig extends OnBoardingConfigEntity {
}
