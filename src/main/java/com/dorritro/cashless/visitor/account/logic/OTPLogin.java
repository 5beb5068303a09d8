/*
 * Adds no members, so every field and getter comes from OTPLoginEntity.
 */
package com.dorritro.cashless.visitor.account.logic;

import com.dorritro.cashless.visitor.account.datamodel.OTPLoginEntity;

public class OTPLogin extends OTPLoginEntity {
}
