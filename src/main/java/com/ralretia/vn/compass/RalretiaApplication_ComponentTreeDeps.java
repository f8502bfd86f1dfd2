/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralretia.vn.compass;

public final class RalretiaApplication_ComponentTreeDeps {
}
