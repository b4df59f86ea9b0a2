package unnamed;
/** Lets a held purchase go on (true) or cancels it (false). */
public interface ResumeAction { void invoke(boolean proceed); }
