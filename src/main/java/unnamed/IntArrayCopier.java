package unnamed;

import java.util.Arrays;

public final class IntArrayCopier extends LambdaBase implements Function2 {
    public static final IntArrayCopier INSTANCE = new IntArrayCopier();

   public IntArrayCopier() {
      super(2);
   }

   @Override
   public Object invoke(Object holder, Object data) {
      int[] j = (int[]) data;
      ((IntFlagsHolder) holder).setFeatures(Arrays.copyOf(j, j.length));
      return KotlinUnit.INSTANCE;
   }
}
