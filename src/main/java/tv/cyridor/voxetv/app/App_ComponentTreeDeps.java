/*
 * Empty final class with no members, fields or behavior of its own.
 */
package tv.cyridor.voxetv.app;

public final class App_ComponentTreeDeps {

}
