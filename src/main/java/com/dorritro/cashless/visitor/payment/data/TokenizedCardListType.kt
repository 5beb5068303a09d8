/*
 * Keeps the generic List<TokenizedCard> type so Gson can deserialize the stored list.
 */
package com.dorritro.cashless.visitor.payment.data

import com.google.gson.reflect.TypeToken

class TokenizedCardListType : TypeToken<List<TokenizedCard>>()
