/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.android.cinema.bean;

public final class Placeholder {
}
