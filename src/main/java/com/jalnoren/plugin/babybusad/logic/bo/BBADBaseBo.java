package com.jalnoren.plugin.babybusad.logic.bo;

/** The own ad slots' payload builders. */
public class BBADBaseBo {
}
