/*
 * Adds nothing to SplashConfigEntity, so every field and getter is inherited.
 */
package com.dorritro.cashless.visitor.config.logic;

import com.dorritro.cashless.visitor.config.datamodel.SplashConfigEntity;

public class SplashConfig extends SplashConfigEntity {
}
