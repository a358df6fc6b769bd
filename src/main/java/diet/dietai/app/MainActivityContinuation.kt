package diet.dietai.app
