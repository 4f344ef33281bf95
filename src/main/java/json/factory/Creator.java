/*
 * Abstract factory whose subclasses produce a T each time create() is called.
 */
package json.factory;

public abstract class Creator<T> {

	public abstract T create();

}
