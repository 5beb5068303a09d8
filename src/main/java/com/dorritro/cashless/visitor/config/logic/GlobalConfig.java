/*
 * Logic-layer subclasses that add no members. GlobalConfigEntity's fields name these types, so
 * Gson instantiates them and callers get every inherited field. The nesting matches the entity
 * nesting one to one.
 */
package com.dorritro.cashless.visitor.config.logic;

import com.dorritro.cashless.visitor.config.datamodel.GlobalConfigEntity;

public class GlobalConfig extends GlobalConfigEntity {

    public static class CreateAccount extends GlobalConfigEntity.CreateAccountEntity {

        public static class AccountDetails extends GlobalConfigEntity.CreateAccountEntity.AccountDetailsEntity {
        }

        public static class CheckEmail extends GlobalConfigEntity.CreateAccountEntity.CheckEmailEntity {
        }

        public static class CreateEmail extends GlobalConfigEntity.CreateAccountEntity.CreateEmailEntity {
        }
    }

    public static class CardActivationMethods extends GlobalConfigEntity.CardActivationMethodsEntity {
    }

    public static class PaymentMethods extends GlobalConfigEntity.PaymentMethodsEntity {
    }
}
