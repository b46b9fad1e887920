import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class texto_chapulin extends PApplet {

  PImage imgChapulin;
  String[] mensajes;
  float posx;
  int indice;
  int numDichos = 6;

  public void setup() {
    size(454,600); 
    imgChapulin = loadImage("chapulin.jpg");
    // Each message starts just past the right edge and scrolls left into view.
    posx = width;
    indice = 0;
    // The array length comes from numDichos, which the wraparound in draw also uses.
    mensajes = new String[numDichos];
    mensajes[0] = "\"Más vale solo que mal que por bien no venga.\"";
    mensajes[1] = "\"Es de sabios lo comete cualquiera.\"";
    mensajes[2] = "\"Un error se comete al equivocarse.\"";
    mensajes[3] = "\"Cría cuervos y te diré quién eres.\"";
    mensajes[4] = "\"Dime con quién andas y te sacaran los ojos.\"";
    mensajes[5] = "\"No por mucho madrugar, jamás su tronco endereza.\"";
  }
 
  public void draw() {
    // Redrawing the image each frame erases the text from the previous frame.
    image(imgChapulin, 0, 0);                 // dibuja una imagen en (0,0)
    fill(0,0,0,150);                           // pinta de gris una barra
    noStroke();                              // sin borde
    rect(0, 0, width, 60);                   // gris transparente de 60 pixeles de alto
    PFont font = loadFont("Georgia-48.vlw");  // carga una fuente de letra
    fill(255,255,255,200);                     // blanco transparente
    textFont(font, 25);                         // fuente (serif) y tamaño de fuente 25
                                              // crea un texto                                              
    text(mensajes[indice], posx , 40);           
    posx -= 5;                               // velocidad de movimiento (en pixeles / frame)
    // Resets only once the right edge (posx plus text width) passes x=0, so the whole message has
    // left the screen; at 5 px per frame a 300 px wide text takes 60 frames after reaching
    // the left edge.
    if (posx < 0-textWidth(mensajes[indice])) { // Si el texto salio completamente por la izquierda,
      indice++;                              // le toca al siguiente mensaje
      if (indice >= numDichos) {             // si es el último mensaje repetir la lista
        indice = 0;
      }
      posx = width;                          // se vuelve a posicionar a la derecha
    }
  }
   static public void main(String args[]) {
      PApplet.main(new String[] { "--bgcolor=#FFFFFF", "texto_chapulin" });
    }
}
