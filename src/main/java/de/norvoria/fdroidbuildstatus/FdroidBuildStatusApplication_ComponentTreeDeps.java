/*
 * Declares an empty final class that holds no fields or methods.
 */
package de.norvoria.fdroidbuildstatus;

public final class FdroidBuildStatusApplication_ComponentTreeDeps {
}
