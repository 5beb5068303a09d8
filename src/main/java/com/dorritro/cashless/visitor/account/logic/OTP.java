/*
 * Adds no members, so all its state and behaviour come from OTPEntity.
 */
package com.dorritro.cashless.visitor.account.logic;

import com.dorritro.cashless.visitor.account.datamodel.OTPEntity;

public class OTP extends OTPEntity {
}
