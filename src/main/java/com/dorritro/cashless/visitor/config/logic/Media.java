package com.dorritro.cashless.visitor.config.logic;

import com.dorritro.cashless.visitor.config.datamodel.MediaEntity;

/**
 * Adds no members. Gson mappings live in MediaEntity.
 */
public class Media extends MediaEntity {
}
