package com.dorritro.cashless.visitor.user.logic;

import java.io.Serializable;

/** The account the backend answers with. */
public class User implements Serializable {
}
