// Stand-in for java9.util.function.Consumer (android-retrostreams), made a subtype of java.util.function.Consumer so HiveMQ callbacks accept it.
package java9.util.function;

/**
 * An operation on one value; the same as java.util.function.Consumer.
 */
@FunctionalInterface
public interface Consumer<T> extends java.util.function.Consumer<T> {
}
