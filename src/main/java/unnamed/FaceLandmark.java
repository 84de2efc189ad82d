package unnamed;

/** A landmark of a detected face (an eye, the mouth); the platform detector reports none. */
public final class FaceLandmark {
}
