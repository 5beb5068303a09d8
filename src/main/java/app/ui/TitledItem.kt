package app.ui

interface TitledItem {

    fun getTitle(): Int

    fun getToolbarTitle(): String? = Defaults.getTitleDefault(this)

    /**
     * getTitleDefault ignores its argument and always returns null.
     */
    object Defaults {
        @JvmStatic
        fun getTitleDefault(titledItem: TitledItem): String? = null
    }
}
