package user.card.mapping

import com.dorritro.cashless.visitor.home.data.card.UserCardDomain
import com.dorritro.cashless.visitor.user.logic.UserCard
import com.dorritro.cashless.visitor.user.logic.UserCards

class UserCardMapper {

    fun toDomain(userCard: UserCard, default: Boolean = false): UserCardDomain {
        return UserCardDomain(
            id = userCard.id,
            balance = userCard.balance,
            cardType = userCard.cardType,
            nickname = userCard.nickname,
            transactionList = userCard.transactions.toDomain(),
            showWithdrawal = userCard.showWithdrawal,
            topUpEnabled = userCard.topUpEnabled,
            transferEnabled = userCard.transferEnabled,
            refundEnabled = userCard.refundEnabled,
            donationEnabled = userCard.donationEnabled,
        )
    }

    /**
     * Member extensions like this can only be called inside the mapper's scope, for example with
     * with(mapper).
     */
    fun UserCardDomain.Transaction.toCard(): UserCard.Transaction =
        UserCard.Transaction(
            timestamp = timestamp,
            amount = amount,
            description = description,
        )

    /**
     * Card feature flags such as topUpEnabled are not passed to the UserCard built here.
     */
    fun UserCardDomain.toCard(): UserCard =
        UserCard(
            id = id,
            balance = balance,
            nickname = nickname,
            cardType = cardType,
            transactions = transactionList.map { it.toCard() }.toList(),
        )

    /**
     * Converts from user cards to list of domain objects.
     */
    fun UserCards.toDomain(): List<UserCardDomain> {
        return cards.map { toDomain(it) }
    }

    /**
     * An empty list maps to an empty list, and order is kept.
     */
    fun List<UserCard.Transaction>.toDomain(): List<UserCardDomain.Transaction> {
        return map { it.toDomain() }
    }

    fun UserCard.Transaction.toDomain(): UserCardDomain.Transaction {
        return UserCardDomain.Transaction(
            timestamp = timestamp,
            amount = amount,
            description = description,
        )
    }
}
