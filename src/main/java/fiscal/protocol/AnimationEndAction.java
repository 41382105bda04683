package fiscal.protocol;

final class AnimationEndAction {

   static String prefixed(int number, String prefix) {
      return prefix + number;
   }
}
