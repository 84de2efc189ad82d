package unnamed;

public abstract interface ArityFunction<R>
  extends AnyFunction<R>
{
  /**
   * Number of arguments the function takes.
   */
  public abstract int getArity();
}
