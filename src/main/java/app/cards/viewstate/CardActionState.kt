package app.cards.viewstate

/**
 * These states carry no data and are singletons, so compare them with `is` or by identity.
 */
sealed class CardActionState {
    object LoadingState : CardActionState()
    object SuccessState : CardActionState()
    object FailureState : CardActionState()
    object EmptyState : CardActionState()
    object CancelledState : CardActionState()
    object IdleState : CardActionState()
}
