/* Stands in for the AppsFlyer purchase connector's Store (see PurchaseClient). */
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
