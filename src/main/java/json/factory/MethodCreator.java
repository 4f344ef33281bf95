package json.factory;

import java.lang.reflect.Method;

public class MethodCreator extends Creator<Object> {

	public final Method method;
	public final Object receiver;
	public final Class  argument;

	public MethodCreator(Method method, Object receiver, Class argument) {
		this.method = method;
		this.receiver = receiver;
		this.argument = argument;
	}

	@Override public Object create() {
		try {
			// The Class object itself is the single argument, not an instance of it. A null
			// receiver works only when method is static.
			return method.invoke(receiver, argument);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Returns the name of the represented type.
	 *
	 * @return {@code String}
	 */
	@Override
	public String toString() {
		return argument.getName();
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
