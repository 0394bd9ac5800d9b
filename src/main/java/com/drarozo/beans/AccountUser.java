/*
 * Empty placeholder type with no fields or behavior of its own.
 */
package com.drarozo.beans;

public class AccountUser {

}
