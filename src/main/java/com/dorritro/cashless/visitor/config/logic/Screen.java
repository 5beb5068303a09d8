package com.dorritro.cashless.visitor.config.logic;

import com.dorritro.cashless.visitor.config.datamodel.ScreenEntity;

/**
 * Adds no members. Gson mappings live in ScreenEntity.
 */
public class Screen extends ScreenEntity {
}
