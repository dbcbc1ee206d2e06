// Stand-in for a library-internal provider interface (the factory R8 merged into LanguageBinding).
package ab;

public interface g0_2 {
    Object zza();
}
