/*
 * Gets and sets an int level; also exposes a count and a scale.
 */
package unnamed;

public interface LevelControl {
   void setLevel(int level);

   int getLevel();

   int getCount();

   float getScale();
}
