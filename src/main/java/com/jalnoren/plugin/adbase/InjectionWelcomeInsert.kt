package com.jalnoren.plugin.adbase

/** The AdBase module's entry for the AdManager slot of the same name. */
class InjectionWelcomeInsert
