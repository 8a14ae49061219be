/*
 * Declares an empty class in the app package with no members.
 */
package com.zalsavo.modapet;

public class DataBindingInfo {

}
