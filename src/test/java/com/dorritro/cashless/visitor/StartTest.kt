package com.dorritro.cashless.visitor

import com.dorritro.cashless.visitor.ras2023.R
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun `the app starts at its start destination`() {
        launch()
        assertEquals(R.id.appInitFragment, navController.currentDestination?.id)
    }
}
