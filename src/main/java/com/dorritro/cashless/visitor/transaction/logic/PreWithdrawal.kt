package com.dorritro.cashless.visitor.transaction.logic

import com.dorritro.cashless.visitor.transaction.datamodel.PreWithdrawalEntity

/**
 * What the backend says before a withdrawal, read through PreWithdrawalEntity.
 */
open class PreWithdrawal : PreWithdrawalEntity()
